package decoder;

import com.google.zxing.NotFoundException;

/**
 * Turns the digits and characters of a general purpose field into GS1 element strings: each
 * application identifier in brackets followed by its data, e.g. "0112345678901231" gives
 * "(01)12345678901231".
 */
final class TextConverter {

    // "identifier length data-length": a data length with a leading 'v' is a maximum (variable
    // length, the field runs to the end of the text or that maximum). Three-digit prefixes with
    // identifier length 4 take a decimal-point digit as their fourth.
    private static final String[] IDENTIFIERS = {
        "00 2 18", "01 2 14", "02 2 14", "10 2 v20", "11 2 6", "12 2 6", "13 2 6", "15 2 6", "17 2 6",
        "20 2 2", "21 2 v20", "22 2 v29", "30 2 v8", "37 2 v8",
        "90 2 v30", "91 2 v30", "92 2 v30", "93 2 v30", "94 2 v30", "95 2 v30", "96 2 v30", "97 2 v30",
        "98 2 v30", "99 2 v30",
        "240 3 v30", "241 3 v30", "242 3 v6", "250 3 v30", "251 3 v30", "253 3 v17", "254 3 v20",
        "400 3 v30", "401 3 v30", "402 3 17", "403 3 v30", "410 3 13", "411 3 13", "412 3 13", "413 3 13",
        "414 3 13", "420 3 v20", "421 3 v15", "422 3 3", "423 3 v15", "424 3 3", "425 3 3", "426 3 3",
        "310 4 6", "311 4 6", "312 4 6", "313 4 6", "314 4 6", "315 4 6", "316 4 6",
        "320 4 6", "321 4 6", "322 4 6", "323 4 6", "324 4 6", "325 4 6", "326 4 6", "327 4 6", "328 4 6",
        "329 4 6", "330 4 6", "331 4 6", "332 4 6", "333 4 6", "334 4 6", "335 4 6", "336 4 6", "337 4 6",
        "340 4 6", "341 4 6", "342 4 6", "343 4 6", "344 4 6", "345 4 6", "346 4 6", "347 4 6", "348 4 6",
        "349 4 6", "350 4 6", "351 4 6", "352 4 6", "353 4 6", "354 4 6", "355 4 6", "356 4 6", "357 4 6",
        "360 4 6", "361 4 6", "362 4 6", "363 4 6", "364 4 6", "365 4 6", "366 4 6", "367 4 6", "368 4 6",
        "369 4 6", "390 4 v15", "391 4 v18", "392 4 v15", "393 4 v18", "703 4 v30",
        "7001 4 13", "7002 4 v30", "7003 4 10", "8001 4 14", "8002 4 v20", "8003 4 v30", "8004 4 v30",
        "8005 4 6", "8006 4 18", "8007 4 v30", "8008 4 v12", "8018 4 18", "8020 4 v25", "8100 4 6",
        "8101 4 10", "8102 4 2", "8110 4 v70", "8200 4 v70",
    };

    private TextConverter() {
    }

    static String convert(String raw) throws NotFoundException {
        if (raw.isEmpty()) {
            return null;
        }
        for (String entry : IDENTIFIERS) {
            String[] parts = entry.split(" ");
            if (!raw.startsWith(parts[0])) {
                continue;
            }
            int identifierLength = Integer.parseInt(parts[1]);
            boolean variable = parts[2].charAt(0) == 'v';
            int dataLength = Integer.parseInt(variable ? parts[2].substring(1) : parts[2]);
            int end = identifierLength + dataLength;
            if (raw.length() < (variable ? identifierLength : end)) {
                throw NotFoundException.getNotFoundInstance();
            }
            end = Math.min(end, raw.length());
            String element = '(' + raw.substring(0, identifierLength) + ')' + raw.substring(identifierLength, end);
            String rest = convert(raw.substring(end));
            return rest == null ? element : element + rest;
        }
        throw NotFoundException.getNotFoundInstance();
    }
}
