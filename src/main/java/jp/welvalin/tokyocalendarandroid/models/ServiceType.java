/*
 * Enumerates six service entries, each with a Japanese display name and a URL string. A companion
 * object maps an ordinal back to its entry by scanning the cached entries list, and throws when no
 * entry matches.
 */
package jp.welvalin.tokyocalendarandroid.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ServiceType {
    DATE("恋活・婚活", "https://go.onelink.me/ONELINK_ID/LINK_ID"),
    GCR("レストラン予約", "https://restaurants.example?utm_source=bnr_1_app_top&utm_medium=referral&utm_campaign=tcw"),
    SELECT("お取り寄せ", "https://shopping.magazine.example"),
    INSTAGRAM("公式Instagram", "https://instagram.com/example_magazine"),
    X("公式X", "https://twitter.com/example_magazine"),
    EBOOK("月刊誌購読", "magazineapp://magazine.example/article/19838");

    public static final Companion Companion = new Companion(null);
    private final String serviceName;
    private final String url;

    /**
     * Built once from values() when the enum class initializes, so getEntries returns the same
     * list on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    ServiceType(String serviceName, String url) {
        this.serviceName = serviceName;
        this.url = url;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getServiceName() {
        return this.serviceName;
    }

    public final String getUrl() {
        return this.url;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // Returns the entry with the given ordinal, or throws if there is none.
        public final ServiceType valueOrdinal(int ordinal) {
            Object match;
            // Scans entries in declaration order and stops at the first whose ordinal equals the
            // argument, so 2 returns SELECT. Ordinals outside 0 to 5, such as -1 or 6, leave match
            // null and reach the throw.
            Iterator iterator = ServiceType.getEntries().iterator();
            while (true) {

                if (!iterator.hasNext()) {

                    // Reaching the end without a match leaves null, which the check below turns
                    // into a NoSuchElementException.
                    match = null;
                    break;
                }
                match = iterator.next();
                if (((ServiceType) match).ordinal() == ordinal) {
                    break;
                }
            }
            ServiceType type = (ServiceType) match;
            if (type != null) {
                return type;
            }
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
    }
}
