/*
 * Maps string delivery-timing codes to enum entries that carry a badge label. NONE and SHORT have
 * empty labels, so a badge built from them shows no text.
 */
package jp.welvalin.tokyocalendarandroid.models

/**
 * 配信予定のコード
 */
enum class DeliveryTimingCode
/**
 * The code is private, so convert is the only way to turn a string into an entry.
 */
private constructor(
    private val code: String,
    /**
     * バッジ用ラベル文言プリセット
     */
    val label: String
) {
    // 表示しない
    NONE("0", ""),
    MONDAY("10", "毎週月曜更新"),
    TUESDAY("20", "毎週火曜更新"),
    WEDNESDAY("30", "毎週水曜更新"),
    THURSDAY("40", "毎週木曜更新"),
    FRIDAY("50", "毎週金曜更新"),
    SATURDAY("60", "毎週土曜更新"),
    SUNDAY("70", "毎週日曜更新"),
    // 短時間更新
    SHORT("80", ""),
    WEEKEND("90", "週末更新"),
    BIWEEKLY("100", "隔週更新"),
    AS_NEEDED("110", "不定期更新"),
    ONCE_A_MONTH("120", "月イチ更新");

    companion object {

        /**
         * Stringのコードから対応するEnumClassのインスタンスを得るメソッド。
         *
         * @param code String型のコード
         * @return 対応するEnumのインスタンス（デフォルト値: NONE）
         */
        fun convert(code: String): DeliveryTimingCode {
            // Scans values() in declaration order and returns the first entry whose code matches
            // the string exactly. "010" does not match "10", and an unknown code such as "130"
            // returns NONE.
            return values().find { it.code == code } ?: NONE
        }
    }
}
