/*
 * FileProvider subclass with no added behaviour; all file-sharing logic comes from the support
 * library.
 */
package top.caldevex.jumao.Update.provider;

import android.support.v4.content.FileProvider;

public class AppUpdaterFileProvider extends FileProvider {
}
