/*
 * Shows an E22 details screen with a back-navigating toolbar above a list whose first row is the
 * barcode and whose other rows are the E22 info fields. Callers should build the intent with
 * newIntent, because onCreate reads both extras under the same keys newIntent writes. It throws if
 * the barcode is absent or the info extra is absent or not an E22Info.
 */
package com.norroria.welreza.client.android.ui.tracking.e22

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar
import ru.welreza.android.domain.model.e22.E22Info
import ru.welreza.android.utils.extensions.fitDecorView
import ru.welreza.android.utils.extensions.isDarkMode
import ru.welreza.android.utils.extensions.setSystemBarsAppearance

class E22DetailsActivity : AppCompatActivity() {

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_e22_details)

        findViewById<TypefaceToolbar>(R.id.toolbar).apply {
            setTitle(R.string.e22_screen_title)
            setNavigationIcon(R.drawable.ic_arrow_back_blue_24dp)
            // The toolbar arrow goes through onBackPressed, so it closes the screen the same way
            // the system back action does.
            setNavigationOnClickListener { onBackPressed() }
        }

        val barcode = intent.getStringExtra("EXTRA_BARCODE")!!
        val info = intent.getSerializableExtra("EXTRA_E22_INFO") as E22Info

        val items = info.fields
        findViewById<RecyclerView>(R.id.itemsList).apply {
            layoutManager = LinearLayoutManager(this@E22DetailsActivity)
            adapter = E22ItemsAdapter(barcode, items)
        }

        fitDecorView()
        // Light status and navigation bar styling is applied only outside dark mode.
        setSystemBarsAppearance(lightStatusBars = !isDarkMode(), lightNavigationBars = !isDarkMode())
    }

    companion object {
        fun newIntent(context: Context, barcode: String, e22Info: E22Info) : Intent {
            return Intent(context, E22DetailsActivity::class.java)
                .putExtra("EXTRA_BARCODE", barcode)
                .putExtra("EXTRA_E22_INFO", e22Info)
        }
    }
}
