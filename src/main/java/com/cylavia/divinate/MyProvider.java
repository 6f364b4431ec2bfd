/*
 * Subclasses FileProvider with no added members, inheriting all its behavior.
 */
package com.cylavia.divinate;

import android.support.v4.content.FileProvider;

public class MyProvider extends FileProvider {
}
