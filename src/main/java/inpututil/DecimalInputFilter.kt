package inpututil

import android.text.InputFilter
import android.text.Spanned

class DecimalInputFilter:InputFilter {
    override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence? {

        return try {
            // Checks the existing text followed by the new text, e.g. dest "12.3" and source "4"
            // give "12.34".
            val input = "${dest}${source}"
            var returnedText:CharSequence? = null
            if(input.contains(".")){
                val parts = input.split(".")
                // Here "12.34" splits into "12" and "34"; up to two digits after the point keep the input.
                if(parts[1].length <= 2){
                    return null
                }else{
                    // keep at most two digits after the decimal point
                    returnedText = ""
                }
            }
            // Null keeps the inserted text as typed.
            returnedText
        }catch (nfe:NumberFormatException){
            ""
        }
    }
}
