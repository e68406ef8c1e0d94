package lib.page.core;

/** Base type of image request options. */
public class ImageOptionsBase {
}
