/*
 * Computes an integer from a list of lengths by summing binomial coefficients. For each position
 * except the last, countCombinations adds the combinations for every smaller value that position
 * could have taken. It subtracts those in which a later length would exceed total, and extra ones
 * when uniqueStart is set.
 */
package app.stats;

public abstract class CombinationCounter {
    // n choose k, dividing while multiplying to keep the intermediate value small
    private static int binomial(int n, int k) {
        int limit = n - k;
        int diff = k;
        if (limit > diff) {
            limit = k;
            diff = n - k;
        }
        int r = 1;
        int i = 1;
        for (; n > diff; n--) {
            r *= n;
            if (i <= limit) {
                r /= i;
                i++;
            }
        }
        for (; i <= limit; i++) {
            r /= i;
        }
        return r;
    }

    public static int countCombinations(int[] lengths, int total, boolean uniqueStart) {
        int missing = 0;
        for (int length : lengths) missing += length;
        int n = lengths.length;
        int i = 0;
        int result = 0;
        int usedLengths = 0;
        while (true) {
            int last = n - 1;
            // The last length is never iterated, because the loop returns once i reaches n - 1.
            // For a single length, the result is 0.
            if (i >= last) {
                return result;
            }
            final int currentLengthBit = 1 << i;
            usedLengths |= currentLengthBit;
            int j = 1;
            while (j < lengths[i]) {
                int remaining = missing - j;
                int slots = n - i;
                int innerSlots = slots - 2;
                int count = binomial(remaining - 1, innerSlots);
                if (uniqueStart && usedLengths == 0) {
                    int outerSlots = slots - 1;
                    if (remaining - outerSlots >= outerSlots) {
                        count -= binomial(remaining - slots, innerSlots);
                    }
                }
                if (slots - 1 > 1) {
                    int localCount = 0;
                    for (int k = remaining - innerSlots; k > total; k--) {
                        localCount += binomial(remaining - k - 1, slots - 3);
                    }
                    count -= localCount * (last - i);
                } else if (remaining > total) {
                    count--;
                }
                result += count;
                j++;
                usedLengths &= ~currentLengthBit;
            }
            // After the inner loop, j equals lengths[i], or 1 if that length is below 1, so
            // missing drops by the width just fixed.
            missing -= j;
            i++;
        }
    }
}
