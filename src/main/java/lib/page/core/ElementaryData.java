package lib.page.core;

/**
 * Data of an elementary item: besides the word data it names the word the picture shows.
 */
public class ElementaryData extends ItemDataWord {
	public ElementaryData(String data) {
		super(data);
	}

	/**
	 * Null when the data has no "word" field.
	 */
	public String getWord() {
		return text(json, "word");
	}
}
