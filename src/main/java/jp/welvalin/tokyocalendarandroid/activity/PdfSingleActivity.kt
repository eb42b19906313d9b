/*
 * Renders one page of a PDF file into a bitmap as wide as the screen and shows it in a
 * CustomImageView. onCreate reads product_id, movie_path and page_no from the intent and then
 * calls setupViews, which does the rendering once. onStart only reports the screen view along with
 * the product and page.
 */
package jp.welvalin.tokyocalendarandroid.activity

import com.google.android.gms.analytics.HitBuilders
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import androidx.databinding.DataBindingUtil
import app.binding.CustomImageBindingBase
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import jp.welvalin.tokyocalendarandroid.MyApplication
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.view.CustomImageView
import app.support.Logger

/**
 * PDF1枚表示画面
 * フラグメントを使わないActivity
 */
class PdfSingleActivity : BaseActivity() {

	companion object {

	}

	private val binding by lazy { DataBindingUtil.setContentView<CustomImageBindingBase>(this, R.layout.activity_pdf_single) }

	/**
	 * Reading imageView also forces binding, which sets the content view. setupViews touches it
	 * first.
	 */
	private val imageView: CustomImageView by lazy { binding.imageView }

	private var productId: Int = 0
	private var moviePath: String? = ""
	private var pageNo: Int = 0

	/**
	 * 各画面をセットアップ
	 */
	private fun setupViews() {
		// レイアウトを生成
		imageView.setImageBitmap(null)
		// PDFファイル表示
		var pdfFile: ParcelFileDescriptor? = null
		var pdfRenderer: PdfRenderer? = null
		var page: PdfRenderer.Page? = null
		// File-open and I/O failures are printed and leave the view without a bitmap. The finally
		// block closes the page, then the renderer, then the descriptor, because a renderer can't
		// be closed while a page is open.
		try {
			pdfFile = ParcelFileDescriptor.open(moviePath?.let { File(it) }, ParcelFileDescriptor.MODE_READ_ONLY)

			pdfRenderer = PdfRenderer(pdfFile)
			// openPage takes a zero-based index, and a missing page_no arrives here as -1.
			page = pdfRenderer.openPage(pageNo)

			val pdfWidth = page.width.toFloat()
			val pdfHeight = page.height.toFloat()

			val myApp = applicationContext as MyApplication
			val viewWidth = myApp.screenWidth.toInt()
			// The height keeps the page's aspect ratio. A 595×842 page on a 1080-wide screen gives
			// 1080 * 842 / 595 = 1528.3, which is truncated to 1528.
			val viewHeight = (viewWidth * pdfHeight / pdfWidth).toInt()
			Logger.error(
				"pdf", "viewWidth=" + viewWidth + ", viewHeight=" + viewHeight
						+ ", pdfWidth=" + pdfWidth + ", pdfHeight=" + pdfHeight
			)
			// ARGB_8888 uses 4 bytes per pixel, so that bitmap takes about 1080 * 1528 * 4 ≈ 6.6
			// MB.
			val bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888)
			// The page is scaled into the whole bitmap, from y 0 down to viewHeight.
			page.render(bitmap, Rect(0, 0, viewWidth, viewHeight), null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

			imageView.setImageBitmap(bitmap)
		} catch (e: FileNotFoundException) {
			e.printStackTrace()
		} catch (e: IOException) {
			e.printStackTrace()
		} finally {
			page?.close()
			pdfRenderer?.close()
			pdfFile?.close()
		}
	}

	/**
	 * 画面生成処理
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Intentからデータ取得
		val intent = getIntent()
		productId = intent.getIntExtra("product_id", -1)
		moviePath = intent.getStringExtra("movie_path")
		pageNo = intent.getIntExtra("page_no", -1)

		setupViews()
	}

	override fun onStart() {
		super.onStart()

		// Google Analytics
		val myApp = getApplication() as MyApplication
		val t = myApp.getTracker()
		t.setScreenName(getString(R.string.title_pdf) + "：" + productId + ":" + pageNo)
		t.send(HitBuilders.ScreenViewBuilder().build())

		val bundle = Bundle()
		bundle.putString("screen_name", getString(R.string.title_pdf))
		bundle.putString("product_id", productId.toString())
		bundle.putString("page_no", pageNo.toString())
		Firebase.analytics.logEvent("screen", bundle)
	}

}
