package lib.page.core;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One infobox of a word (or one row inside it). {@link #getType()} is the kind WordInfobox
 * switches on; a box holds a title, a text and/or rows ({@link #getItems()}), each row with the
 * fields its kind shows (content, voice, mean, grammar, prefix, era, part).
 */
public class InfoboxEntry {
	private final JSONObject json;

	public InfoboxEntry(JSONObject json) {
		this.json = json;
	}

	/**
	 * A missing key, or one that holds no array, gives an empty list.
	 */
	static List<InfoboxEntry> list(JSONObject json, String key) {
		List<InfoboxEntry> list = new ArrayList<>();
		JSONArray array = json.optJSONArray(key);
		for (int i = 0; array != null && i < array.length(); i++) {
			list.add(new InfoboxEntry(array.optJSONObject(i)));
		}
		return list;
	}

	/**
	 * Null when the field is absent or JSON null; a number comes back as its string.
	 */
	public String getType() {
		return ItemDataWord.text(json, "type");
	}

	public String getTitle() {
		return ItemDataWord.text(json, "title");
	}

	public String getContent() {
		return ItemDataWord.text(json, "content");
	}

	public String getVoice() {
		return ItemDataWord.text(json, "voice");
	}

	public String getMean() {
		return ItemDataWord.text(json, "mean");
	}

	public String getGrammar() {
		return ItemDataWord.text(json, "grammar");
	}

	/** Person or form label of a conjugation row. */
	public String getPrefix() {
		return ItemDataWord.text(json, "prefix");
	}

	/** Era of an origin row. */
	public String getEra() {
		return ItemDataWord.text(json, "era");
	}

	/** Word part of an origin row. */
	public String getPart() {
		return ItemDataWord.text(json, "part");
	}

	/**
	 * Builds new entries on each call; a row has the same shape as a box.
	 */
	public List<InfoboxEntry> getItems() {
		return list(json, "items");
	}
}
