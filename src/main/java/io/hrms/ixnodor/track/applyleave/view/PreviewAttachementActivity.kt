/*
 * Previews one leave attachment image and lets the user delete it. onCreate reads the file name
 * from the "filename" extra, wires the delete button and decodes the file into the image view.
 * Delete opens a Yes/No dialog. Yes removes the file, shows a toast and finishes with RESULT_OK,
 * while No only closes the dialog.
 */
package io.hrms.ixnodor.track.applyleave.view

import android.widget.Toast
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import binding.PreviewAttachementBinding
import io.hrms.ixnodor.R
import app.text.AppUtils
import java.io.File

class PreviewAttachementActivity : AppCompatActivity() {

    private lateinit var binding: PreviewAttachementBinding
    /**
     * Set once in onCreate from the intent; loadImage and deleteFile both resolve it inside the
     * same folder.
     */
    private var fileName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PreviewAttachementBinding.inflate(layoutInflater)
        setContentView(binding.root)

        fileName = intent.getStringExtra("filename") ?: ""

        setupListeners()
        // Both calls use views from the binding, so they must follow setContentView above.
        loadImage()
    }

    fun setupListeners() {
        binding.deleteButton.setOnClickListener { onDeleteClick(it) }
    }

    fun loadImage() {
        // Reads from the hidden .ixnoDor/leave folder on external storage. deleteFile builds the
        // same path, so change both together.
        val file = File(Environment.getExternalStorageDirectory().toString() + "/.ixnoDor/leave/", fileName)
        // decodeFile returns null when the file is missing or can't be decoded, and then the view
        // is given no bitmap.
        val bitmap = BitmapFactory.decodeFile(file.absolutePath)
        binding.imageView.setImageBitmap(bitmap)
    }

    private fun onDeleteClick(v: View) {
        showDeleteDialog()
    }

    fun showDeleteDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("Do you want to delete?")
        builder.setPositiveButton("Yes") { dialog, which -> onDeleteConfirmed(dialog, which) }
        builder.setNegativeButton("No") { dialog, which -> onDeleteCancelled(dialog, which) }
        val dialog = builder.create()
        // Colors are set in the show listener because the dialog's buttons are only available once
        // it is shown.
        dialog.setOnShowListener { d -> styleDialogButtons(dialog, d) }
        dialog.show()
    }

    private fun styleDialogButtons(dialog: AlertDialog, d: DialogInterface) {
        // Both buttons get the same monza color.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.monza))
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.monza))
    }

    private fun onDeleteConfirmed(dialog: DialogInterface, which: Int) {
        deleteFile()
        AppUtils.showToast(this, "Deleted", Toast.LENGTH_SHORT)
        val returnIntent = Intent()
        // The result intent carries no extras, so the caller learns only that a delete happened,
        // not which file.
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    /**
     * Nothing to do here, because an AlertDialog dismisses itself on either button.
     */
    private fun onDeleteCancelled(dialog: DialogInterface, which: Int) {

    }

    fun deleteFile() {
        val file = File(Environment.getExternalStorageDirectory().toString() + "/.ixnoDor/leave/", fileName)
        file.delete()
    }
}
