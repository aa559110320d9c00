package com.ys7.sdk.devops;

import java.io.Serializable;

/**
 * Options of the sandbox file explorer.
 */
public class FileExplorerParam implements Serializable {

    /** Lists hidden files (names starting with a dot) too. */
    public boolean showHiddenFiles = true;
}
