package com.ys7.sdk.devops.util;

import androidx.core.content.FileProvider;

/**
 * The tools' own FileProvider ("&lt;package&gt;.mdp.fileprovider"), a class of its own so that it
 * stands in the manifest beside the app's FileProvider.
 */
public class MdpFileProvider extends FileProvider {
}
