/*
 * Shows every page of the PDF whose path arrives as movie_path, using a PdfPageAdapter on pdfList.
 * A tapped page opens PdfSingleActivity with the same product_id and path. The adapter is closed
 * and dropped in onDestroy.
 */
package jp.welvalin.tokyocalendarandroid.activity

import com.google.android.gms.analytics.HitBuilders
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import app.binding2.PdfPageAdapter
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.binding.PdfFullBinding
import jp.welvalin.tokyocalendarandroid.MyApplication
import jp.welvalin.tokyocalendarandroid.R

/**
 * PDF全画面表示画面
 * フラグメントを使わないActivity
 */
class PdfFullActivity : BaseActivity(), PdfPageAdapter.PageClickListener {

	companion object {

	}

	private val binding by lazy { DataBindingUtil.setContentView<PdfFullBinding>(this, R.layout.activity_pdf_full) }

	private var productId: Int = 0
	private var moviePath: String = ""

	//adapter
	private var adapter: PdfPageAdapter? = null

	/**
	 * 画面生成処理
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Intentからデータ取得
		val intent = getIntent()
		// A missing product_id stays -1 and is reported that way to analytics. movie_path must be
		// present, since !! throws otherwise.
		productId = intent.getIntExtra("product_id", -1)
		moviePath = intent.getStringExtra("movie_path")!!

		adapter = PdfPageAdapter(moviePath, this, this)
		binding.pdfList.setAdapter(adapter)
	}

	override fun onStart() {
		super.onStart()

		// Google Analytics
		val myApp = getApplication() as MyApplication
		val t = myApp.getTracker()
		t.setScreenName(getString(R.string.title_pdf) + "：" + productId)
		t.send(HitBuilders.ScreenViewBuilder().build())

		val bundle = Bundle()
		bundle.putString("screen_name", getString(R.string.title_pdf))
		bundle.putString("product_id", productId.toString())
		Firebase.analytics.logEvent("screen", bundle)
	}

	override fun onDestroy() {
		adapter?.close()
		adapter = null
		super.onDestroy()
	}

	/**
	 * PDFページをタップした時の処理
	 * @param pageNo
	 */
	override fun onPageClick(pageNo: Int) {
		// pageNo is forwarded as page_no, which PdfSingleActivity hands unchanged to
		// PdfRenderer.openPage.
		val intent = Intent(applicationContext, PdfSingleActivity::class.java)
		intent.putExtra("product_id", productId)
		intent.putExtra("movie_path", moviePath)
		intent.putExtra("page_no", pageNo)
		startActivity(intent)
	}
}
