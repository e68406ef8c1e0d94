/*
 * Subclasses AdlibManagerCore unchanged, adding no fields or methods of its own.
 */
package lib.page.core;

import com.mocoplex.adlib.AdlibManagerCore;

public class AdManager extends AdlibManagerCore {
}
