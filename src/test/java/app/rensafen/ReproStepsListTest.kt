package app.rensafen

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.report3.FileAttachment
import com.instabug.bug.R
import info.AttachmentInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReproStepsListTest {
    @Test
    fun aStepRowShowsItsNumberAndNameAndATapOpensIt() {
        val opened = mutableListOf<AttachmentInfo>()
        val listener = object : RensaFenListener {
            override fun onDeleteStep(i: Int, fileAttachment: FileAttachment) {}
            override fun onLoadFinished() {}
            override fun onLoadStarted() {}
            override fun onStepClicked(attachmentInfo: AttachmentInfo) { opened += attachmentInfo }
            override fun onStepsLoaded(arrayList: java.util.ArrayList<*>) {}
        }
        val adapter = RensaFenAdapter(listener)
        adapter.steps.add(FileAttachment(3, "CheckoutActivity", "k3", "/steps/3.png", null))
        val list = RecyclerView(ApplicationProvider.getApplicationContext()).apply { layoutManager = LinearLayoutManager(context) }

        val holder = adapter.onCreateViewHolder(list, 0)
        adapter.onBindViewHolder(holder, 0)
        holder.itemView.performClick()

        assertEquals("Step 3", holder.itemView.findViewById<TextView>(R.id.ib_bug_repro_step_title)!!.text.toString())
        assertEquals("CheckoutActivity", holder.itemView.findViewById<TextView>(R.id.ib_bug_repro_step_sub_title)!!.text.toString())
        assertEquals("/steps/3.png", opened.single().path)
        assertEquals("CheckoutActivity", opened.single().name)
    }
}
