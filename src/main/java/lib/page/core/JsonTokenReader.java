package lib.page.core;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.Arrays;

/** Pull reader of animation JSON over the platform's JsonReader. */
public final class JsonTokenReader {
  private final JsonReader reader;

  public JsonTokenReader(Reader in) {
    reader = new JsonReader(in);
  }

  public JsonToken peek() throws IOException {
    return reader.peek();
  }

  public void beginObject() throws IOException {
    reader.beginObject();
  }

  public void endObject() throws IOException {
    reader.endObject();
  }

  public void beginArray() throws IOException {
    reader.beginArray();
  }

  public void endArray() throws IOException {
    reader.endArray();
  }

  public boolean hasNext() throws IOException {
    return reader.hasNext();
  }

  public String nextName() throws IOException {
    return reader.nextName();
  }

  public String nextString() throws IOException {
    return reader.nextString();
  }

  public double nextDouble() throws IOException {
    return reader.nextDouble();
  }

  public int nextInt() throws IOException {
    return reader.nextInt();
  }

  public boolean nextBoolean() throws IOException {
    return reader.nextBoolean();
  }

  public void skipValue() throws IOException {
    reader.skipValue();
  }

  /**
   * Reads a number, an array of numbers, or the numbers left in an array that is already open
   * (leaving its end for the caller).
   */
  public float[] nextNumbers() throws IOException {
    // A bare number gives a one-element result; only an array opened here is closed here.
    boolean array = reader.peek() == JsonToken.BEGIN_ARRAY;
    if (array) {
      reader.beginArray();
    }
    float[] numbers = new float[4];
    int count = 0;
    // Stops at the first token that is not a number, or at the array's end.
    while (reader.hasNext() && reader.peek() == JsonToken.NUMBER) {
      // Capacity doubles when full: 4, 8, 16 and so on.
      if (count == numbers.length) {
        numbers = Arrays.copyOf(numbers, count * 2);
      }
      numbers[count++] = (float) reader.nextDouble();
    }
    if (array) {
      reader.endArray();
    }
    // Trimmed to the count read, so an empty array gives a zero-length result.
    return Arrays.copyOf(numbers, count);
  }
}
