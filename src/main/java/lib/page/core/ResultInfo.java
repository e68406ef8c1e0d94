package lib.page.core;

/** A result handed to {@link ResultCallback2#onResult}. */
public interface ResultInfo {
}
