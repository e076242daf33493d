/*
 * Shows the employee's movie entries in a vertical list and lets each row be edited or deleted.
 * onCreate builds the list, adapter and presenter, then onStart empties the list and asks the
 * presenter to load. The presenter answers through showProgress, showPunchLogs, hideProgress,
 * showError and showPunchResult. A row tap with viewType 1 sends that row's fields to
 * InsertUpdateActivity, and any other viewType opens a confirmation whose Yes asks the presenter
 * to delete by id and position.
 */
package io.hrms.ixnodor.hris.profile.movie.view

import io.hrms.ixnodor.R
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog as LoadingDialog
import io.hrms.ixnodor.hris.profile.insertupdate.view.InsertUpdateActivity
import movies.ItemAdapter
import app.movie.MovieEditModel
import app.movie2.MoviePresenter
import attendance.view.punch.DorraNixView

/**
 * Lists the employee's movie entries. The presenter reports load and delete results back through
 * the DorraNixView callbacks.
 */
class MovieEditActivity : AppCompatActivity(), DorraNixView {

    /**
     * Backing rows for the adapter; positions from row clicks and the index in showPunchResult
     * both refer to this list.
     */
    private lateinit var arrayListMovie: ArrayList<MovieEditModel>
    private lateinit var movieEditAdapter: ItemAdapter
    private lateinit var presenter: MoviePresenter
    /**
     * Assigned only in showProgress, so hideProgress must not run before it.
     */
    private lateinit var materialDialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_movie_edit)
        arrayListMovie = ArrayList()
        presenter = MoviePresenter(this)
        val recyclerView = findViewById<RecyclerView>(R.id.movieEditRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // getDrawable returns a nullable Drawable; the !! throws if the divider resource cannot be
        // loaded.
        dividerItemDecoration.setDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.item_divider
            )!!
        )
        recyclerView.addItemDecoration(dividerItemDecoration)
        // arrayListMovie is handed to the adapter here, and each later change to it is followed by
        // notifyDataSetChanged.
        movieEditAdapter = ItemAdapter(this, arrayListMovie)
        recyclerView.adapter = movieEditAdapter
        setUpClickListener()
    }

    /**
     * An empty result clears the rows and calls showEmptyState without a notify; onStart has
     * already notified the adapter of the cleared list before the load began.
     */
    override fun showPunchLogs(arrayListMovies: ArrayList<MovieEditModel>) {
        arrayListMovie.clear()
        if (arrayListMovies.size > 0) {
            arrayListMovie.addAll(arrayListMovies)
            movieEditAdapter.notifyDataSetChanged()
            onLoadSuccess()
        } else {
            showEmptyState()
        }
    }

    override fun hideProgress() {
        materialDialog.dismiss()
    }

    /**
     * Runs on every return to this screen, including back from InsertUpdateActivity, so the list
     * is fetched again; clearing and notifying first keeps old rows from showing during the fetch.
     */
    override fun onStart() {
        super.onStart()
        arrayListMovie.clear()
        movieEditAdapter.notifyDataSetChanged()
        presenter.loadMovies()
    }

    /**
     * Each call builds a new indeterminate dialog and replaces the stored reference.
     */
    override fun showProgress() {
        materialDialog = LoadingDialog.Builder(this)
            .title(R.string.prompt_login_title_loading_movie)
            .content(R.string.prompt_login_message)
            .progress(true, 0)
            .show()
    }

    override fun showError(message: String) {
        onLoadError()
    }

    fun showEmptyState() {
    }

    fun onLoadSuccess() {
    }

    fun onLoadError() {

    }

    /**
     * The same position goes to deleteMovie so showPunchResult can remove that index; the list
     * must keep its order until the reply arrives. A null employeeMovieId makes the !! throw.
     */
    fun showDeleteDialog(position: Int) {
        val alertDialogBuilder = AlertDialog.Builder(this)

        alertDialogBuilder
            .setMessage("Do you want to delete?")
            .setPositiveButton("Yes") { _, _ ->
                presenter.deleteMovie(arrayListMovie[position].employeeMovieId!!, position)
            }
            .setNegativeButton("No") { _, _ ->
            }

        val alertDialog: AlertDialog = alertDialogBuilder.create()
        // Dialog buttons exist only once the dialog is shown, so their colors are set in the show
        // listener.
        alertDialog.setOnShowListener {
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorPrimary
                )
            )
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorPrimary
                )
            )
        }
        alertDialog.show()
    }

    /**
     * index is the position passed to deleteMovie; with 3 rows, removing index 2 leaves 2, and
     * removing the last row brings size to 0 and calls showEmptyState.
     */
    override fun showPunchResult(
        employeemovieid: String,
        index: Int,
        message: String
    ) {
        arrayListMovie.removeAt(index)
        movieEditAdapter.notifyDataSetChanged()
        if (arrayListMovie.size <= 0) {
            showEmptyState()
        }
    }

    fun setUpClickListener() {

        movieEditAdapter.setItemClickListener(object : ItemAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int, viewType: Int) {

                // viewType 1 opens the edit screen, anything else asks to delete
                if (viewType == 1) {
                    val intent = Intent(this@MovieEditActivity, InsertUpdateActivity::class.java)
                    // isNew false marks an edit; the row's fields go in a Serializable HashMap
                    // with nulls kept, and which is 2 here while the music screen sends 1.
                    intent.putExtra("isNew", false)
                    val hashMap = HashMap<String, String?>()
                    hashMap["employeemovieid"] = arrayListMovie[position].employeeMovieId
                    hashMap["movie"] = arrayListMovie[position].movie
                    hashMap["moviegenreid"] = arrayListMovie[position].movieGenreId
                    hashMap["moviegenrename"] = arrayListMovie[position].movieGenreName
                    intent.putExtra("employeeactiondata", hashMap)
                    intent.putExtra("which", 2)
                    startActivity(intent)
                    // Called right after startActivity so the slide animation applies to this
                    // transition.
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
                } else {
                    showDeleteDialog(position)
                }
            }
        })
    }

}
