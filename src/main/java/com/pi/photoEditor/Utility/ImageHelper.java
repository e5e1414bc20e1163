/*
 * Declares an empty public class with no fields or methods.
 */
package com.pi.photoEditor.Utility;

public class ImageHelper {

}
