package lib.page.core;

/**
 * Field ids of the data-binding change notifications; a = every property of an observed binding.
 */
public class k64 {
    public static int a = 0;
}
