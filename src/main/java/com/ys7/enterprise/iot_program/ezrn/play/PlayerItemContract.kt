/*
 * Nests ItemPresenter, an empty type that player callbacks receive as the selected player.
 */
package com.ys7.enterprise.iot_program.ezrn.play

interface PlayerItemContract {

    interface ItemPresenter

}
