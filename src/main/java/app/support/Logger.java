/*
 * Wraps Timber with static log helpers and a crash-reporting tree. Once plantCrashReporting has
 * been called, error-level entries go to Firebase Crashlytics, with an exception made from the
 * message when none is given. The info, error, debug and warn helpers log a single string under
 * the given tag. When there is not exactly one String argument, or the tag holds %s or %d, they
 * pass the tag to Timber as a format message with the arguments instead.
 */
package app.support;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

import com.annimon.stream.Stream;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class Logger {

    public static final Logger instance = new Logger();

    private Logger() {
    }

    /**
     * Each call plants another tree, so calling it twice records every error twice.
     */
    public static final void plantCrashReporting() {
        Timber.Forest.plant(new Timber.Tree() {
            @Override
            protected void log(int priority, @Nullable String tag, @NonNull String message, @Nullable Throwable throwable) {
                Intrinsics.checkNotNullParameter(message,"message");
                // Forward error-level logs to crash reporting
                if (priority == 6) {
                    if (throwable == null) {
                        throwable = new Exception(message);
                    }
                    FirebaseCrashlytics.getInstance().recordException(throwable);
                }
            }
        });
    }

    /**
     * Passes the throwable to Timber at error level, so a planted crash tree records it as is.
     */
    public static final void logException(@Nullable Throwable throwable) {
        Timber.Forest.e(throwable);
    }

    public final void info(String tag, Object ...args) {
        Intrinsics.checkNotNullParameter(args,"args");
        // info("CustomLink", "x") logs x under tag CustomLink; info("%s failed", "load") logs load
        // failed with no explicit tag.
        if (args.length == 1 && args[0] instanceof String && !containsFormatSpecifier(tag)) {
            Intrinsics.checkNotNull(tag);
            Timber.Forest.tag(tag).i((String)args[0]);
        } else {
            Timber.Forest.i(tag, Arrays.copyOf(args, args.length));
        }
    }

    public static final void error(String tag, Object ...args) {
        Intrinsics.checkNotNullParameter(args,"args");
        if (args.length == 1 && args[0] instanceof String && !instance.containsFormatSpecifier(tag)) {
            Intrinsics.checkNotNull(tag);
            Timber.Forest.tag(tag).e((String)args[0]);
        } else {
            Timber.Forest.e(tag, Arrays.copyOf(args, args.length));
        }
    }

    public static final void debug(String tag, Object ...args) {
        Intrinsics.checkNotNullParameter(args,"args");
        if (args.length == 1 && args[0] instanceof String && !instance.containsFormatSpecifier(tag)) {
            Intrinsics.checkNotNull(tag);
            Timber.Forest.tag(tag).d((String)args[0]);
        } else {
            Timber.Forest.d(tag, Arrays.copyOf(args, args.length));
        }
    }

    public static final void warn(String tag, Object ...args) {
        Intrinsics.checkNotNullParameter(args,"args");
        if (args.length == 1 && args[0] instanceof String && !instance.containsFormatSpecifier(tag)) {
            Intrinsics.checkNotNull(tag);
            Timber.Forest.tag(tag).w((String)args[0]);
        } else {
            Timber.Forest.w(tag, Arrays.copyOf(args, args.length));
        }
    }

    /**
     * True when the tag holds %s or %d anywhere, compared case-sensitively; a tag such as rate%d
     * is then treated as a format string.
     */
    private final boolean containsFormatSpecifier(String tag) {

        Stream<String> formatSpecifiers = Stream.of(Arrays
            .copyOf(new String[]{"%s", "%d"}, 2));

        Function1 predicate = new TagFormatPredicate(tag);
        return formatSpecifiers.anyMatch((p0) -> {return Logger.testPredicate(predicate, p0);});
    }

    /**
     * Unboxes the predicate's Boolean for anyMatch.
     */
    private static boolean testPredicate(Function1 predicate, Object p0) {
        Intrinsics.checkNotNullParameter(predicate,"$tmp0");
        return (boolean)predicate.invoke(p0);
    }

    /** An error with its stack trace, as logException logs it. */
    public static final void error(@Nullable Throwable throwable) {
        logException(throwable);
    }
}
