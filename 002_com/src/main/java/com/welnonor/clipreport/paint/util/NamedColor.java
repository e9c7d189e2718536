/*
 * Turns an HTML/CSS colour name into the product's colour integer. A static table of name/hex
 * pairs is converted once, when the class loads, into a map keyed by lower-case name. Lookups only
 * read that map afterwards, so it needs no locking after initialisation.
 */
package com.welnonor.clipreport.paint.util;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The HTML/CSS colour names. Values use the product's colour integer layout: red in the lowest
 * byte, then green, then blue (the layout ColorCreater.toRGB reads).
 */
public class NamedColor {
	/**
	 * Flat list of pairs: an even index holds a lower-case name, the next index its colour as six
	 * hex digits in red-green-blue order. The length must stay even or the loader reads past the
	 * end during class initialisation. Aliases such as aqua and cyan share a value, each under its
	 * own key.
	 */
	private static final String[] NAMES = {
		"aliceblue", "f0f8ff", "antiquewhite", "faebd7", "aqua", "00ffff", "aquamarine", "7fffd4",
		"azure", "f0ffff", "beige", "f5f5dc", "bisque", "ffe4c4", "black", "000000",
		"blanchedalmond", "ffebcd", "blue", "0000ff", "blueviolet", "8a2be2", "brown", "a52a2a",
		"burlywood", "deb887", "cadetblue", "5f9ea0", "chartreuse", "7fff00", "chocolate", "d2691e",
		"coral", "ff7f50", "cornflowerblue", "6495ed", "cornsilk", "fff8dc", "crimson", "dc143c",
		"cyan", "00ffff", "darkblue", "00008b", "darkcyan", "008b8b", "darkgoldenrod", "b8860b",
		"darkgray", "a9a9a9", "darkgreen", "006400", "darkkhaki", "bdb76b", "darkmagenta", "8b008b",
		"darkolivegreen", "556b2f", "darkorange", "ff8c00", "darkorchid", "9932cc", "darkred", "8b0000",
		"darksalmon", "e9967a", "darkseagreen", "8fbc8f", "darkslateblue", "483d8b", "darkslategray", "2f4f4f",
		"darkturquoise", "00ced1", "darkviolet", "9400d3", "deeppink", "ff1493", "deepskyblue", "00bfff",
		"dimgray", "696969", "dodgerblue", "1e90ff", "firebrick", "b22222", "floralwhite", "fffaf0",
		"forestgreen", "228b22", "fuchsia", "ff00ff", "gainsboro", "dcdcdc", "ghostwhite", "f8f8ff",
		"gold", "ffd700", "goldenrod", "daa520", "gray", "808080", "green", "008000",
		"greenyellow", "adff2f", "honeydew", "f0fff0", "hotpink", "ff69b4", "indianred", "cd5c5c",
		"indigo", "4b0082", "ivory", "fffff0", "khaki", "f0e68c", "lavender", "e6e6fa",
		"lavenderblush", "fff0f5", "lawngreen", "7cfc00", "lemonchiffon", "fffacd", "lightblue", "add8e6",
		"lightcoral", "f08080", "lightcyan", "e0ffff", "lightgoldenrodyellow", "fafad2", "lightgray", "d3d3d3",
		"lightgreen", "90ee90", "lightpink", "ffb6c1", "lightsalmon", "ffa07a", "lightseagreen", "20b2aa",
		"lightskyblue", "87cefa", "lightslategray", "778899", "lightsteelblue", "b0c4de", "lightyellow", "ffffe0",
		"lime", "00ff00", "limegreen", "32cd32", "linen", "faf0e6", "magenta", "ff00ff",
		"maroon", "800000", "mediumaquamarine", "66cdaa", "mediumblue", "0000cd", "mediumorchid", "ba55d3",
		"mediumpurple", "9370db", "mediumseagreen", "3cb371", "mediumslateblue", "7b68ee", "mediumspringgreen", "00fa9a",
		"mediumturquoise", "48d1cc", "mediumvioletred", "c71585", "midnightblue", "191970", "mintcream", "f5fffa",
		"mistyrose", "ffe4e1", "moccasin", "ffe4b5", "navajowhite", "ffdead", "navy", "000080",
		"oldlace", "fdf5e6", "olive", "808000", "olivedrab", "6b8e23", "orange", "ffa500",
		"orangered", "ff4500", "orchid", "da70d6", "palegoldenrod", "eee8aa", "palegreen", "98fb98",
		"paleturquoise", "afeeee", "palevioletred", "db7093", "papayawhip", "ffefd5", "peachpuff", "ffdab9",
		"peru", "cd853f", "pink", "ffc0cb", "plum", "dda0dd", "powderblue", "b0e0e6",
		"purple", "800080", "red", "ff0000", "rosybrown", "bc8f8f", "royalblue", "4169e1",
		"saddlebrown", "8b4513", "salmon", "fa8072", "sandybrown", "f4a460", "seagreen", "2e8b57",
		"seashell", "fff5ee", "sienna", "a0522d", "silver", "c0c0c0", "skyblue", "87ceeb",
		"slateblue", "6a5acd", "slategray", "708090", "snow", "fffafa", "springgreen", "00ff7f",
		"steelblue", "4682b4", "tan", "d2b48c", "teal", "008080", "thistle", "d8bfd8",
		"tomato", "ff6347", "turquoise", "40e0d0", "violet", "ee82ee", "wheat", "f5deb3",
		"white", "ffffff", "whitesmoke", "f5f5f5", "yellow", "ffff00", "yellowgreen", "9acd32",
	};

	/**
	 * Filled only by the static block below; a name repeated in NAMES would keep only its last
	 * value.
	 */
	private static final Map<String, Integer> COLORS = new HashMap<String, Integer>();

	static {
		for (int i = 0; i < NAMES.length; i += 2) {
			// Parses the hex as written, which puts red in the high byte, for example ff0000
			// becomes 0xFF0000.
			int rgb = Integer.parseInt(NAMES[i + 1], 16);
			int r = (rgb >> 16) & 0xFF;
			int g = (rgb >> 8) & 0xFF;
			int b = rgb & 0xFF;
			// Reassembles the bytes in reverse with red lowest: ff0000 gives r=255, g=0, b=0 and
			// stores 255, that is 0x0000FF.
			COLORS.put(NAMES[i], Integer.valueOf(r + (g << 8) + (b << 16)));
		}
	}

	/**
	 * Looks the name up ignoring case ("Red" gives 0x0000FF).
	 *
	 * @throws Exception for a name that is not a colour
	 */
	public static int getRGBInteger(String name) throws Exception {
		// Leading and trailing spaces are dropped and the name is lower-cased with Locale.ROOT, so
		// " Navy " matches and locale rules such as the Turkish dotless i cannot change letters; a
		// null name throws NullPointerException.
		Integer value = COLORS.get(name.trim().toLowerCase(Locale.ROOT));
		// An unknown name is a checked error rather than a default colour, so callers have to
		// catch or declare it.
		if (value == null)
			throw new Exception("not color: " + name);
		return value.intValue();
	}
}
