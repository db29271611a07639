/*
 * Formats tokens as text and filters them by type, returning the matches ordered by order() and
 * then subOrder(). filterAndSort and describe only delegate.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

/**
 * Token utilities.
 */
public abstract class TokenUtils {

    public static final String describeToken(Token t) {
        Token.Type type = t.type();
        // A token with no type falls back to its plain text.
        if (type == null) {
            return t.text();
        }
        switch (type) {
            // A DocumentEnd token yields its text twice in a row, with the common indentation
            // removed by trimIndent.
            case DocumentEnd:
                return StringsKt.trimIndent(
                        ""
                                + t.text() + ""
                                + t.text() + ""
                );
            default:
                return t.text();
        }
    }


    public static final List sortByPriority(List input) {

        // compareValues orders nulls before non-null values.
        Comparator byValue = (a, b) -> ComparisonsKt.compareValues(((Token) a).order(), ((Token) b).order());

        Comparator byType = (a, b) -> {
            int v = byValue.compare(a, b); return v != 0 ? v : ComparisonsKt.compareValues(((Token) a).subOrder(), ((Token) b).subOrder());
        };

        // sortedWith returns a new list and is stable, so tokens with equal order and subOrder
        // keep their input order.
        return CollectionsKt.sortedWith(input, byType);

    }

    public static final List filterByTypes(List input, Token.Type... allowed) {

        ArrayList out = new ArrayList();

        for (Object o : input) {
            // With no allowed types nothing matches, and the result is empty.
            if (ArraysKt.contains(allowed, ((Token) o).type())) {
                out.add(o);
            }
        }

        return sortByPriority(out);
    }

    public static final List filterAndSort(List input, Token.Type... allowed) {
        return filterByTypes(input, allowed);
    }

    public static final String describe(Token t) {
        return describeToken(t);
    }
}
