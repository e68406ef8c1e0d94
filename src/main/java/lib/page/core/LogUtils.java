/*
 * Static logging hook whose method body is empty, so calls have no effect.
 */
package lib.page.core;

public class LogUtils {

    public static final void logMessage(String message){
    }

}
