package lib.page.core;

/** Parsed description of one layer. */
public class Layer {
  public final String name;

  public Layer(String name) {
    this.name = name;
  }
}
