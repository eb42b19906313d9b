/*
 * Turns a text string into a PDF417 barcode bitmap with ZXing's PDF417 encoder. encode checks the
 * format and reads optional hints into the encoder, plus an output margin and an error-correction
 * level. encodeCompacted then builds the symbol and turns it to match the orientation of the
 * requested area. It picks one whole-number scale that fits both sides, and buildMatrix copies the
 * byte grid into a BitMatrix with a quiet border. rotate90 is applied to the unscaled grid and
 * again to the scaled one, because the scaled grid is fetched fresh from the encoder.
 */
package app.barcode.pdf417;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.pdf417.encoder.Compaction;
import com.google.zxing.pdf417.encoder.Dimensions;
import com.google.zxing.pdf417.encoder.PDF417;

import java.lang.reflect.Array;
import java.nio.charset.Charset;
import java.util.Map;

public final class Pdf417Writer implements Writer {
    /**
     * Copies a byte grid into a BitMatrix that is 2*margin wider and taller, setting a bit only
     * where a cell equals 1. Input rows are written bottom-up: with margin 1 and a 2-row, 3-column
     * grid the matrix is 5 wide by 4 tall, row 0 lands on y=2 and row 1 on y=1. The grid must have
     * at least one row.
     */
    private static BitMatrix buildMatrix(byte[][] originalScale, int margin) {
        BitMatrix matrix = new BitMatrix((originalScale[0].length + (margin * 2)), originalScale.length + (margin * 2));
        matrix.clear();
        int yOutput = matrix.getHeight() - margin - 1;
        for (byte[] row : originalScale) {
            int xOutput = 0;
            while (xOutput < originalScale[0].length) {
                if (row[xOutput] == (byte) 1) {
                    matrix.set(xOutput + margin, yOutput);
                }
                xOutput++;
            }
            yOutput--;
        }
        return matrix;
    }

    /**
     * barcodeMargin here carries the value encode read as the error-correction level and goes to
     * generateBarcodeLogic; margin is the output border handed to buildMatrix.
     */
    private static BitMatrix encodeCompacted(PDF417 pdf417Encoder, String contents, int barcodeMargin, int totalWidth, int totalHeight, int margin) throws WriterException {
        pdf417Encoder.generateBarcodeLogic(contents, barcodeMargin);
        byte[][] originalScale = pdf417Encoder.getBarcodeMatrix().getScaledMatrix(1, 4);
        boolean rotated = true;
        // Rotates only when the area and the 1x4 grid disagree on being taller than wide. Example:
        // a 400x200 area and a grid 150 wide by 40 tall are both wide, so no rotation.
        if ((totalHeight > totalWidth) != (originalScale[0].length < originalScale.length)) {
            originalScale = rotate90(originalScale);
        } else {
            rotated = false;
        }
        int widthScaleFactor = totalWidth / originalScale[0].length;
        int heightScaleFactor = totalHeight / originalScale.length;
        // Takes the smaller whole ratio so both sides fit: 400/150=2 and 200/40=5 give 2, and the
        // rescale below asks for a 2 by 8 grid of 300x80. At 0 or 1 the unscaled grid is kept, so
        // an area smaller than the symbol still gets a full-size barcode.
        int scaleFactor = widthScaleFactor < heightScaleFactor ? widthScaleFactor : heightScaleFactor;
        if (scaleFactor <= 1) {
            return buildMatrix(originalScale, margin);
        }
        byte[][] scaledMatrix = pdf417Encoder.getBarcodeMatrix().getScaledMatrix(scaleFactor, scaleFactor << 2);
        if (rotated) {
            scaledMatrix = rotate90(scaledMatrix);
        }
        return buildMatrix(scaledMatrix, margin);
    }

    /**
     * Rotates clockwise: source row i becomes output column rows-1-i, so a 2x3 grid becomes 3x2
     * and cell [0][0] moves to [0][1].
     */
    private static byte[][] rotate90(byte[][] rotatedMatrix) {
        byte[][] bytes = (byte[][]) Array.newInstance(byte.class, new int[]{rotatedMatrix[0].length, rotatedMatrix.length});
        int i = 0;
        while (i < rotatedMatrix.length) {
            int k = rotatedMatrix.length - i - 1;
            int current = 0;
            while (current < rotatedMatrix[0].length) {
                bytes[current][k] = rotatedMatrix[i][current];
                current++;
            }
            i++;
        }
        return bytes;
    }

    /**
     * Passes null hints, so every setting keeps its default: margin 30 and error-correction level
     * 2.
     */
    @Override
    public BitMatrix encode(String contents, BarcodeFormat barcodeFormat, int width, int height) throws WriterException {
        return encode(contents, barcodeFormat, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat barcodeFormat, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        if (barcodeFormat != BarcodeFormat.PDF_417) {
            throw new IllegalArgumentException("Can only encode PDF_417, but got " + barcodeFormat);
        }
        PDF417 pdf417Encoder = new PDF417();
        // Defaults used when no hint overrides them: 30 is the output border, and 2 is the
        // error-correction level given to the encoder.
        int barcodeMargin = 30;
        int barcodeMargin2 = 2;
        // Hint values are read through toString, so strings and boxed values both work. An
        // unparseable number throws NumberFormatException, an unknown compaction name throws
        // IllegalArgumentException, and the dimensions hint must be a Dimensions instance or the
        // cast fails.
        if (hints != null) {
            if (hints.containsKey(EncodeHintType.PDF417_COMPACT)) {
                pdf417Encoder.setCompact(Boolean.valueOf(hints.get(EncodeHintType.PDF417_COMPACT).toString()).booleanValue());
            }
            if (hints.containsKey(EncodeHintType.PDF417_COMPACTION)) {
                pdf417Encoder.setCompaction(Compaction.valueOf(hints.get(EncodeHintType.PDF417_COMPACTION).toString()));
            }
            if (hints.containsKey(EncodeHintType.PDF417_DIMENSIONS)) {
                Dimensions dimensions = (Dimensions) hints.get(EncodeHintType.PDF417_DIMENSIONS);
                pdf417Encoder.setDimensions(dimensions.getMaxCols(), dimensions.getMinCols(), dimensions.getMaxRows(), dimensions.getMinRows());
            }
            if (hints.containsKey(EncodeHintType.MARGIN)) {
                barcodeMargin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
            }
            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                barcodeMargin2 = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
            }
            if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
                pdf417Encoder.setEncoding(Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString()));
            }
        }
        return encodeCompacted(pdf417Encoder, contents, barcodeMargin2, width, height, barcodeMargin);
    }
}
