package app.support;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

import m2.c_2;
import collections.o_2;

/**
 * Shared logging entry point. info is an instance method, while the other levels are static.
 */
public final class Logger {

    public static final Logger instance = new Logger();

    private Logger() {
    }

    public static final void plantCrashReporting() {
        ij.a_2.a.n(new ij.a_2.a_3() {
            @Override
            protected void k(int priority, @Nullable String tag, @NonNull String message, @Nullable Throwable throwable) {
                o_2.f(message,"message");
                // Forward error-level logs to crash reporting
                if (priority == 6) {
                    if (throwable == null) {
                        // Without a throwable, the message is wrapped in a new Exception so the
                        // report still carries a stack trace.
                        throwable = new Exception(message);
                    }
                    ba.a_2.a(ra.a_2.a).e(throwable);
                }
            }
        });
    }

    public static final void logException(@Nullable Throwable throwable) {
        ij.a_2.a.c(throwable);
    }

    public final void info(String tag, Object ...args) {
        o_2.f(args,"args");
        // The check looks at the tag, not the message: one String argument takes the
        // single-message route only when the tag has no "%s" or "%d"; otherwise all args pass
        // through as an array.
        if (args.length == 1 && args[0] instanceof String && !containsFormatSpecifier(tag)) {
            o_2.c(tag);
            ij.a_2.a.o(tag).b((String)args[0]);
        } else {
            ij.a_2.a.b(tag, Arrays.copyOf(args, args.length));
        }
    }

    public static final void error(String tag, Object ...args) {
        o_2.f(args,"args");
        if (args.length == 1 && args[0] instanceof String && !instance.containsFormatSpecifier(tag)) {
            o_2.c(tag);
            ij.a_2.a.o(tag).h((String)args[0]);
        } else {
            ij.a_2.a.h(tag, Arrays.copyOf(args, args.length));
        }
    }

    public static final void debug(String tag, Object ...args) {
        o_2.f(args,"args");
        if (args.length == 1 && args[0] instanceof String && !instance.containsFormatSpecifier(tag)) {
            o_2.c(tag);
            ij.a_2.a.o(tag).a((String)args[0]);
        } else {
            ij.a_2.a.a(tag, Arrays.copyOf(args, args.length));
        }
    }

    public static final void warn(String tag, Object ...args) {
        o_2.f(args,"args");
        if (args.length == 1 && args[0] instanceof String && !instance.containsFormatSpecifier(tag)) {
            o_2.c(tag);
            ij.a_2.a.o(tag).m((String)args[0]);
        } else {
            ij.a_2.a.m(tag, Arrays.copyOf(args, args.length));
        }
    }

    /**
     * Tests the tag against "%s" and "%d" through TagFormatPredicate.
     */
    private final boolean containsFormatSpecifier(String tag) {

        c_2 formatSpecifiers = c_2.i(Arrays
            .copyOf(new String[]{"%s", "%d"}, 2));

        ng.l_2 predicate = new TagFormatPredicate(tag);
        return formatSpecifiers.a((p0) -> {return Logger.testPredicate(predicate, p0);});
    }

    private static boolean testPredicate(ng.l_2 predicate, Object p0) {
        o_2.f(predicate,"$tmp0");
        return (boolean)predicate.invoke(p0);
    }
}
