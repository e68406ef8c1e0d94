package lib.page.core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Content data of an item, read from the JSON text of items.data. Every item type has it; a field
 * the item does not have is null (texts) or empty (lists).
 */
public class ItemDataWord {
	protected final JSONObject json;

	public ItemDataWord(String data) {
		this(parse(data));
	}

	ItemDataWord(JSONObject json) {
		this.json = json;
	}

	static JSONObject parse(String data) {
		try {
			// Null and malformed data both give an empty object, so every getter then returns null
			// or an empty list instead of throwing.
			return data == null ? new JSONObject() : new JSONObject(data);
		} catch (JSONException e) {
			return new JSONObject();
		}
	}

	static String text(JSONObject json, String key) {
		// A missing or JSON-null field gives null; a number or boolean comes back as its string,
		// e.g. 3 as "3".
		return json.isNull(key) ? null : json.optString(key);
	}

	static List<String> texts(JSONObject json, String key) {
		List<String> list = new ArrayList<>();
		JSONArray array = json.optJSONArray(key);
		for (int i = 0; array != null && i < array.length(); i++) {
			// Elements that are not strings come back in their string form.
			list.add(array.optString(i));
		}
		return list;
	}

	/** Meanings, the main one first. */
	public List<String> getMeanList() {
		return texts(json, "mean");
	}

	/** Pronunciations: US first, then UK. */
	public List<String> getTtsList() {
		return texts(json, "tts");
	}

	/** Part of speech of a word. */
	public String getGrammar() {
		return text(json, "grammar");
	}

	/** Explanation of a sentence or pattern. */
	public String getExplanation() {
		return text(json, "explanation");
	}

	/** Extra information line of a sentence. */
	public String getInformation() {
		return text(json, "information");
	}

	/** The form of a pattern, e.g. "be going to + verb". */
	public String getForm() {
		return text(json, "form");
	}

	public String getReminder() {
		return text(json, "reminder");
	}

	public String getShortForm() {
		return text(json, "short_form");
	}

	public String getVocabulary() {
		return text(json, "vocabulary");
	}

	/** Example sentences with their meanings. */
	public List<Example> getExampleList() {
		List<Example> list = new ArrayList<>();
		JSONArray array = json.optJSONArray("examples");
		for (int i = 0; array != null && i < array.length(); i++) {
			list.add(new Example(array.optJSONObject(i)));
		}
		return list;
	}

	public List<InfoboxEntry> getInfoboxList() {
		return InfoboxEntry.list(json, "infobox");
	}

	/**
	 * One example sentence and its meaning; a missing field reads as null.
	 */
	public static class Example {
		private final JSONObject json;

		Example(JSONObject json) {
			this.json = json;
		}

		public String getText() {
			return text(json, "text");
		}

		public String getMean() {
			return text(json, "mean");
		}
	}
}
