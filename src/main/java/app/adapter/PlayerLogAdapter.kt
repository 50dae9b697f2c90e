/*
 * Shows one player's log entries in a RecyclerView, one point type at a time, newest first. Every
 * count and bind call filters items again, so no filtered copy is kept between calls. Callers
 * switch the type with setFilterType. After changing items or the entries in it, they call the
 * refresh method for the changed type, which rebinds only when that type is the one on screen.
 * Each row is a text view showing the new total and the signed change, and only the change is
 * colored.
 */
package app.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import points.PointType
import app.player.LogEntry
import app.theme.LayoutRes
import app.theme.StringRes
import app.theme.ThemeSettings

class PlayerLogAdapter(
    context: Context,
    items: List<LogEntry>
) : RecyclerView.Adapter<PlayerLogAdapter.LogViewHolder>() {
    /**
     * Both colors are resolved from the context once, at construction, and every bind reuses them.
     */
    @ColorInt
    private val negativeColor =
        ContextCompat.getColor(context, StringRes.deltaNegative)

    @ColorInt
    private val positiveColor =
        ContextCompat.getColor(context, StringRes.deltaPositive)
    /**
     * Reassigning this list does not notify the view; a matching refresh call or a type change
     * must follow it.
     */
    var items = items

    private val theme = ThemeSettings(context)

    /**
     * Stays LIFE until setFilterType picks another type.
     */
    private var filterType: PointType = PointType.LIFE

    /**
     * Example: items [life A, poison B, life C] under LIFE gives [A, C], so getItemCount returns
     * 2.
     */
    private fun filteredItems(): List<LogEntry> =
        items.filter { it.type == filterType }

    fun setFilterType(logType: PointType) {
        // Skipping an unchanged type avoids a full rebind.
        if (filterType == logType) return
        filterType = logType
        notifyDataSetChanged()
    }

    /**
     * The three refresh methods differ only in the type they test; a call for a type not on screen
     * does nothing, since those rows are not shown.
     */
    fun refreshLife() {
        if (filterType != PointType.LIFE) return
        notifyDataSetChanged()
    }

    fun refreshPoison() {
        if (filterType != PointType.POISON) return
        notifyDataSetChanged()
    }

    fun refreshEnergy() {
        if (filterType != PointType.ENERGY) return
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = filteredItems().size

    /**
     * The inflated root must be an AppCompatTextView, or the cast throws ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogViewHolder =
        LogViewHolder(
            LayoutInflater.from(parent.context).inflate(
                LayoutRes.playerLogItem,
                parent,
                false
            ) as AppCompatTextView
        )

    /**
     * Position indexes the filtered list reversed, so position 0 is the last matching entry in
     * items.
     */
    override fun onBindViewHolder(holder: LogViewHolder, position: Int) {
        // Entries are shown in reverse order
        val item = filteredItems()
            .reversed()[position]
        // With baseAmount 10 and amount -3, the text is "7(-3)  " and the span below covers "-3".
        val updatedAmount = item.baseAmount + item.amount
        val formattedAmount = "$updatedAmount"
        // Negative amounts already carry "-"; zero gets no sign and takes the negative color.
        val modifierPrefix = if (item.amount > 0) "+" else ""
        val modifier = "${modifierPrefix}${item.amount}"
        val newText = "$formattedAmount($modifier)  "

        @ColorInt val textColor = if (item.amount > 0) positiveColor else negativeColor
        val textStyled: Spannable = SpannableString(newText)

        // The modifier is the last match, so the span stays on it even when the total contains
        // the same text.
        val startIndex = newText.lastIndexOf(modifier, ignoreCase = true)
        val endIndex = startIndex + modifier.length
        textStyled.setSpan(
            ForegroundColorSpan(textColor),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The span overrides this color for the modifier characters only.
        holder.textView.setTextColor(theme.backgroundColor)
        holder.textView.setText(textStyled, TextView.BufferType.SPANNABLE)
    }

    class LogViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The cast requires the inflated layout root to be a TextView.
         */
        val textView: TextView = view as TextView
    }
}
