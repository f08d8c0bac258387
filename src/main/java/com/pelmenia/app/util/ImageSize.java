/*
 * Each name is lower-cased into the size query of getImageUrl.
 */
package com.pelmenia.app.util;

/** Sizes of the images the server keeps for a product or store. */
public enum ImageSize {
	Small, Big, Original
}
