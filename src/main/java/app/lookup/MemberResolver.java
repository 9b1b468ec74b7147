package app.lookup;

public class MemberResolver {
    private static final Object[] encodedStrings;
    private static final String[] decodedStrings;

    // Decodes the string at the index packed into key/salt, caches it and returns that index.
    private static int decodeString(long key, long salt) {
        // The salt is mirrored into the top and bottom bits, so it changes both the index and the
        // key fields.
        long combined = key ^ (salt << 48 | salt);
        // The unsigned shift keeps the top 18 bits, so the index is 0 to 262143 and must fall
        // inside both arrays.
        int index = (int) (combined >>> 46);
        if (decodedStrings[index] != null) return index;

        Object encoded = encodedStrings[index];
        // Entries that are not strings are left undecoded, and their cache slot stays null.
        if (!(encoded instanceof String)) return index;

        // compute base from tag
        int tag = (int) ((combined >>> 42) & 0x3FL);
        int base;
        switch (tag) {
            case 0: base = 27; break;
            case 1: base = 20; break;
            case 2: base = 30; break;
            case 3: base = 11; break;
            case 4: base = 24; break;
            case 5: base = 22; break;
            case 6: base = 4; break;
            case 7: base = 52; break;
            case 8: base = 6; break;
            case 9: base = 55; break;
            case 10: base = 10; break;
            case 11: base = 37; break;
            case 12: base = 9; break;
            case 13: base = 57; break;
            case 14: base = 54; break;
            case 15: base = 31; break;
            case 16: base = 21; break;
            case 17: base = 26; break;
            case 18: base = 36; break;
            case 19: base = 3; break;
            case 20: base = 47; break;
            case 21: base = 29; break;
            case 22: base = 39; break;
            case 23: base = 14; break;
            case 24: base = 19; break;
            case 25: base = 12; break;
            case 26: base = 63; break;
            case 27: base = 34; break;
            case 28: base = 53; break;
            case 29: base = 59; break;
            case 30: base = 41; break;
            case 31: base = 38; break;
            case 32: base = 1; break;
            case 33: base = 25; break;
            case 34: base = 51; break;
            case 35: base = 18; break;
            case 36: base = 58; break;
            case 37: base = 40; break;
            case 38: base = 7; break;
            case 39: base = 44; break;
            case 40: base = 0; break;
            case 41: base = 35; break;
            case 42: base = 45; break;
            case 43: base = 2; break;
            case 44: base = 43; break;
            case 45: base = 49; break;
            case 46: base = 5; break;
            case 47: base = 48; break;
            case 48: base = 13; break;
            case 49: base = 56; break;
            case 50: base = 28; break;
            case 51: base = 8; break;
            case 52: base = 33; break;
            case 53: base = 50; break;
            case 54: base = 23; break;
            case 55: base = 46; break;
            case 56: base = 15; break;
            case 57: base = 16; break;
            case 58: base = 62; break;
            case 59: base = 17; break;
            case 60: base = 60; break;
            case 61: base = 32; break;
            case 62: base = 42; break;
            default: base = 61; break;
        }

        int[] keys = new int[6];
        for (int i = 0; i < keys.length; i++) {
            int shift = 7 * (keys.length - 1 - i);
            // Each key is a 7-bit field minus the base, wrapped into 0..127. For example, a field
            // of 5 with base 27 gives 5 - 27 + 128 = 106.
            int v = (int) ((combined >>> shift) & 0x7FL) - base;
            if (v < 0) v += 128;
            keys[i] = v;
        }

        char[] chars = ((String) encoded).toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int k = keys[i % keys.length];
            // A zero key stops decoding, so the remaining chars keep their encoded values.
            if (k == 0) break;
            chars[i] ^= k;
        }

        decodedStrings[index] = new String(chars);
        return index;
    }
}
