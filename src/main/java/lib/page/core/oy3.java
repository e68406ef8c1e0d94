package lib.page.core;

/**
 * Variable ids of the data-binding layouts: a = "data", b = "vm" (0 is taken by k64.a).
 */
public class oy3 {
    public static int a = 1;
    public static int b = 2;
}
