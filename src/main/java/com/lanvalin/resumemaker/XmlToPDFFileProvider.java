/*
 * Adds nothing to FileProvider; it only gives it this class name.
 */
package com.lanvalin.resumemaker;

import androidx.core.content.FileProvider;

public class XmlToPDFFileProvider extends FileProvider {
}
