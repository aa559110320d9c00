/*
 * Stores ProductModel entries by primary key and returns their Type, built through newTypeToken.
 */
package com.ys7.enterprise.iot_program.data.repository.source

import com.ys7.enterprise.iot_program.models.ProductModel
import java.lang.reflect.Type

class ProductSource: CommonSource<ProductModel>("ProductModel") {
    override fun getType2(): Type {
        return newTypeToken<ProductModel>()
    }
}
