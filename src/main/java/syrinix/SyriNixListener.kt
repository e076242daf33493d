/*
 * Receives one of three outcomes of loading SyriNixModel lists: empty, loaded or failed.
 */
package syrinix

import model4.SyriNixModel

interface SyriNixListener {
    fun onEmpty(list: ArrayList<SyriNixModel>)
    fun onLoaded(list: ArrayList<SyriNixModel>)
    fun onError(error: String, number: String)
}
