/*
 * Scans an RFC 2253 distinguished name for the value of one attribute type. findValue resets the
 * cursor state, copies the name into a char array and alternates nextAT, which reads a type up to
 * '=', with quotedAT, hexAT or escapedAT, chosen by the value's first character. The readers
 * unescape in place: writePos trails pos in the same chars buffer, so decoded text overwrites
 * input already consumed, and getEscaped, getUTF8 and getByte decode backslash escapes and hex
 * pairs. All readers share pos, tokenStart, writePos and valueEnd, so they depend on findValue
 * calling them in this order.
 */
package ssl.cert;

import javax.security.auth.x500.X500Principal;

public final class DistinguishedNameParser {
    /**
     * Null until findValue fills it; readers rewrite it in place, so each findValue recopies it
     * from dn.
     */
    public char[] chars;

    public final String dn;
    public final int length;

    /**
     * Read cursor into chars.
     */
    public int pos;
    /**
     * Start of the current type or value within chars.
     */
    public int tokenStart;
    /**
     * Where an unquoted value's trailing spaces begin.
     */
    public int valueEnd;
    /**
     * Write cursor for unescaped output, or the end of the current token.
     */
    public int writePos;

    public DistinguishedNameParser(X500Principal x500Principal) {
        // The RFC 2253 form separates attributes with commas and escapes special characters with
        // backslashes.
        String name = x500Principal.getName("RFC2253");
        this.dn = name;
        this.length = name.length();
    }

    /**
     * Returns null when only spaces remain; otherwise leaves pos on the first character of the
     * value.
     */
    public final String nextAT() {
        while (this.pos < this.length && this.chars[this.pos] == ' ') {
            this.pos++;
        }
        if (this.pos == this.length) {
            return null;
        }
        this.tokenStart = this.pos;
        this.pos++;
        while (this.pos < this.length && this.chars[this.pos] != '=' && this.chars[this.pos] != ' ') {
            this.pos++;
        }
        if (this.pos >= this.length) {
            throw new IllegalStateException("Unexpected end of DN: " + this.dn);
        }
        // Marks the type's end before any spaces, e.g. "CN = x" yields type "CN" and leaves pos on
        // 'x'.
        this.writePos = this.pos;
        if (this.chars[this.pos] == ' ') {
            while (this.pos < this.length && this.chars[this.pos] == ' ') {
                this.pos++;
            }
            if (this.chars[this.pos] != '=' || this.pos == this.length) {
                throw new IllegalStateException("Unexpected end of DN: " + this.dn);
            }
        }
        // skip the '=' and any spaces after it
        do {
            this.pos++;
        } while (this.pos < this.length && this.chars[this.pos] == ' ');
        int end = this.writePos;
        int start = this.tokenStart;
        // drop an "OID." prefix from the attribute type
        if (end - start > 4) {
            char[] buffer = this.chars;
            if (buffer[start + 3] == '.') {
                char first = buffer[start];
                if (first == 'O' || first == 'o') {
                    char second = buffer[start + 1];
                    if (second == 'I' || second == 'i') {
                        char third = buffer[start + 2];
                        if (third == 'D' || third == 'd') {
                            this.tokenStart = start + 4;
                        }
                    }
                }
            }
        }
        char[] buffer = this.chars;
        int valueStart = this.tokenStart;
        return new String(buffer, valueStart, end - valueStart);
    }

    /**
     * pos starts on '#'; the value runs to a separator, the end or a space, and spaces after it
     * are skipped. The text is returned with its '#', after upper-case hex letters were lowered in
     * place.
     */
    public final String hexAT() {
        int start = this.pos;
        if (start + 4 < this.length) {
            this.tokenStart = start;
            while (true) {
                this.pos++;
                int i = this.pos;
                if (i == this.length) {
                    this.writePos = i;
                    break;
                }
                char[] buffer = this.chars;
                char c = buffer[i];
                if (c == '+' || c == ',' || c == ';') {
                    this.writePos = i;
                    break;
                } else if (c == ' ') {
                    this.writePos = i;
                    do {
                        this.pos++;
                    } while (this.pos < this.length && this.chars[this.pos] == ' ');
                    break;
                } else if (c >= 'A' && c <= 'F') {
                    // Adding a space (32) turns 'A'..'F' into 'a'..'f'.
                    buffer[i] = (char) (c + ' ');
                }
            }
            int hexEnd = this.writePos;
            int hexStart = this.tokenStart;
            int hexLength = hexEnd - hexStart;
            // The length includes '#', so it must be odd and at least 5, e.g. "#0401" is one '#'
            // plus two hex pairs.
            if (hexLength < 5 || (hexLength & 1) == 0) {
                throw new IllegalStateException("Unexpected end of DN: " + this.dn);
            }
            byte[] encoded = new byte[(hexLength / 2)];
            int index = hexStart + 1;
            for (int i = 0; i < encoded.length; i++) {
                // Each pair goes through getByte, which throws on a non-hex digit.
                encoded[i] = (byte) getByte(index);
                index += 2;
            }
            return new String(this.chars, this.tokenStart, hexLength);
        }
        throw new IllegalStateException("Unexpected end of DN: " + this.dn);
    }

    /**
     * pos starts on the opening quote; characters are copied down to writePos with escapes
     * decoded, and the closing quote and the spaces after it are skipped. A missing closing quote
     * throws.
     */
    public final String quotedAT() {
        this.pos = this.pos + 1;
        this.tokenStart = this.pos;
        this.writePos = this.tokenStart;
        while (true) {
            int i = this.pos;
            if (i == this.length) {
                throw new IllegalStateException("Unexpected end of DN: " + this.dn);
            }
            char[] buffer = this.chars;
            char c = buffer[i];
            if (c == '\"') {
                do {
                    this.pos++;
                } while (this.pos < this.length && this.chars[this.pos] == ' ');
                char[] result = this.chars;
                int start = this.tokenStart;
                return new String(result, start, this.writePos - start);
            }
            if (c == '\\') {
                buffer[this.writePos] = getEscaped();
            } else {
                buffer[this.writePos] = c;
            }
            this.writePos++;
            this.pos++;
        }
    }

    /**
     * Reads an unquoted value up to '+', ',', ';' or the end, decoding escapes in place.
     */
    public final String escapedAT() {
        this.tokenStart = this.pos;
        this.writePos = this.pos;
        while (true) {
            if (this.pos >= this.length) {
                return new String(this.chars, this.tokenStart, this.writePos - this.tokenStart);
            }
            char[] buffer = this.chars;
            char c = buffer[this.pos];
            if (c == '+' || c == ',' || c == ';') {
                return new String(buffer, this.tokenStart, this.writePos - this.tokenStart);
            } else if (c == '\\') {
                buffer[this.writePos++] = getEscaped();
                this.pos++;
            } else if (c == ' ') {
                // trailing spaces are not part of the value
                this.valueEnd = this.writePos;
                this.pos++;
                buffer[this.writePos++] = ' ';
                while (this.pos < this.length && this.chars[this.pos] == ' ') {
                    this.chars[this.writePos++] = ' ';
                    this.pos++;
                }
                if (this.pos == this.length || this.chars[this.pos] == ',' || this.chars[this.pos] == '+'
                        || this.chars[this.pos] == ';') {
                    return new String(this.chars, this.tokenStart, this.valueEnd - this.tokenStart);
                }
            } else {
                buffer[this.writePos++] = c;
                this.pos++;
            }
        }
    }

    /**
     * pos starts on the backslash; a listed special character after it is returned as is with pos
     * left on it, anything else is read as a hex-encoded UTF-8 sequence. A backslash at the end
     * throws.
     */
    public final char getEscaped() {
        this.pos++;
        int i = this.pos;
        if (i != this.length) {
            char c = this.chars[i];
            if (c == ' ' || c == '%' || c == '\\' || c == '_' || c == '\"' || c == '#') {
                return c;
            }
            switch (c) {
                case '*':
                case '+':
                case ',':
                    return c;
                default:
                    switch (c) {
                        case ';':
                        case '<':
                        case '=':
                        case '>':
                            return c;
                        default:
                            return getUTF8();
                    }
            }
        } else {
            throw new IllegalStateException("Unexpected end of DN: " + this.dn);
        }
    }

    /**
     * Reads two hex digits in either case, e.g. "4f" gives 4*16+15 = 79; a pair running past the
     * end or a non-hex digit throws.
     */
    public final int getByte(int i) {
        int next = i + 1;
        if (next >= this.length) {
            throw new IllegalStateException("Malformed DN: " + this.dn);
        }
        char[] buffer = this.chars;
        int high = buffer[i];
        if (high >= '0' && high <= '9') {
            high = high - '0';
        } else if (high >= 'a' && high <= 'f') {
            high = high - 'a' + 10;
        } else if (high >= 'A' && high <= 'F') {
            high = high - 'A' + 10;
        } else {
            throw new IllegalStateException("Malformed DN: " + this.dn);
        }
        int low = buffer[next];
        if (low >= '0' && low <= '9') {
            low = low - '0';
        } else if (low >= 'a' && low <= 'f') {
            low = low - 'a' + 10;
        } else if (low >= 'A' && low <= 'F') {
            low = low - 'A' + 10;
        } else {
            throw new IllegalStateException("Malformed DN: " + this.dn);
        }
        return (high << 4) + low;
    }

    /**
     * Decodes backslash-hex pairs as UTF-8, e.g. \c3\a9: 0xc3 is 195, within 192..223, so one
     * continuation follows, giving ((195 & 31) << 6) + (0xa9 & 63) = 192 + 41 = 233. pos is left
     * on the last hex digit read, which the caller steps past.
     */
    public final char getUTF8() {
        int count;
        int result;
        int first = getByte(this.pos);
        this.pos++;
        if (first < 128) {
            return (char) first;
        }
        // A lead byte of 128..191 or above 247 gives '?', as do a missing backslash and a
        // continuation byte not of the form 10xxxxxx.
        if (first < 192 || first > 247) {
            return '?';
        }
        if (first <= 223) {
            result = first & 31;
            count = 1;
        } else if (first <= 239) {
            count = 2;
            result = first & 15;
        } else {
            count = 3;
            result = first & 7;
        }
        for (int i = 0; i < count; i++) {
            int next = this.pos + 1;
            this.pos = next;
            if (next == this.length || this.chars[next] != '\\') {
                return '?';
            }
            int bytePos = this.pos + 1;
            this.pos = bytePos;
            int continuation = getByte(bytePos);
            this.pos++;
            if ((continuation & 192) != 128) {
                return '?';
            }
            result = (result << 6) + (continuation & 63);
        }
        return (char) result;
    }

    /**
     * Returns the first value whose type matches attributeName ignoring case, or null if none.
     * Throws IllegalStateException on malformed input.
     */
    public String findValue(String attributeName) {
        // Cursors are reset and chars recopied because the readers overwrite chars, which lets one
        // parser answer several lookups.
        this.pos = 0;
        this.tokenStart = 0;
        this.writePos = 0;
        this.valueEnd = 0;
        this.chars = this.dn.toCharArray();
        String attributeType = nextAT();
        if (attributeType == null) {
            return null;
        }
        do {
            if (this.pos == this.length) {
                return null;
            }
            char c = this.chars[this.pos];
            String attributeValue;
            if (c == '\"') {
                attributeValue = quotedAT();
            } else if (c == '#') {
                attributeValue = hexAT();
            } else if (c == '+' || c == ',' || c == ';') {
                // A separator right after '=' means an empty value.
                attributeValue = "";
            } else {
                attributeValue = escapedAT();
            }
            // The value is read before matching so pos is past it either way; the first match
            // wins, e.g. "CN=a,CN=b" gives "a" for "cn".
            if (attributeName.equalsIgnoreCase(attributeType)) {
                return attributeValue;
            }
            if (this.pos >= this.length) {
                return null;
            }
            char separator = this.chars[this.pos];
            if (separator != ',' && separator != ';' && separator != '+') {
                throw new IllegalStateException("Malformed DN: " + this.dn);
            }
            this.pos++;
            attributeType = nextAT();
        } while (attributeType != null);
        // Reached when a separator has no type after it, e.g. "CN=a," throws when "CN" is not the
        // name sought.
        throw new IllegalStateException("Malformed DN: " + this.dn);
    }
}
