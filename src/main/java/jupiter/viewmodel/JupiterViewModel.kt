/*
 * Loads offers, stats, assets and FAQs through a repository and exposes each as LiveData for a
 * screen to observe. Each public load method sets the shared loading flag and launches a coroutine
 * in viewModelScope. That coroutine calls the repository, maps the returned records on
 * Dispatchers.Default, and posts either a Success or a NetworkError state. An empty list is posted
 * as an error built from a fixed message and "-1", an HttpException goes through
 * AppUtils.parseHttpError, and any other exception becomes an error carrying its message.
 */
package jupiter.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import retrofit2.HttpException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ApiClient
import network.HrmsApiService
import app.account.AccountType
import app.account.OfferModel
import app.account.OffersState
import app.account.Stats
import app.account.StatsState
import app.text.AppUtils
import helpdata.AssetItem
import helpdata.AssetsResult
import helpdata.FaqItem
import helpdata.FaqResult
import app.jupiter.response.AssetDto
import app.jupiter.response.FaqDto
import payroll2.ApiError
import app.jupiter.repository.JupiterRepository
import payroll.parser.OfferDataResponse
import payroll.parser.StatsDataResponse

class JupiterViewModel : ViewModel() {

    /**
     * Created once per ViewModel instance, so one service and repository serve every load call
     * made during the ViewModel's life.
     */
    private val repository = JupiterRepository(
        ApiClient.createService(HrmsApiService::class.java)
    )

    /**
     * These holders start with no value, so observers receive nothing until the matching load
     * method posts a result.
     */
    private val _offers = MutableLiveData<OffersState>()
    private val _stats = MutableLiveData<StatsState>()
    private val _assets = MutableLiveData<AssetsResult>()
    private val _faqs = MutableLiveData<FaqResult>()
    /**
     * All four loaders share this one flag, so it shows the latest start or finish among them
     * rather than a separate state for each request.
     */
    private val _loading = MutableLiveData<Boolean>()

    // The API sends escaped "\n" sequences; turn them into real line breaks.
    private suspend fun mapFaqs(dtos: List<FaqDto>): List<FaqItem> =
        withContext(Dispatchers.Default) {
            // The mapping keeps the order and count of the incoming list.
            dtos.map {
                FaqItem(it.question.replace("\\n", "\n"), it.answer.replace("\\n", "\n"))
            }
        }

    private suspend fun mapStats(dto: StatsDataResponse): Stats =
        withContext(Dispatchers.Default) {
            // Copies the four counters by position, so their order must match the Stats
            // constructor's parameter order.
            Stats(
                dto.totalAccount,
                dto.totalColleaguesAccount,
                dto.totalSalaryAccount,
                dto.totalRefEmployee
            )
        }

    // Picks the offer banner text from the subscription type and the user's current account type.
    private suspend fun generateOfferStatement(dto: OfferDataResponse): OfferModel =
        withContext(Dispatchers.Default) {
            // Only subscriptionTypeId 1 quotes the amount in every branch. For example,
            // subscriptionTypeId 1, accountTypeId 2 and offerAmount 500 give text2 "salary account
            // and get ₹500" with accountType SAVING_ACCOUNT.
            if(dto.subscriptionTypeId==1){
                // Any accountTypeId other than 2 or 3, including unexpected values, falls through
                // to the NO_ACCOUNT offer.
                when (dto.accountTypeId) {
                    2 -> OfferModel(
                        text1 = "Upgrade to",
                        text2 = "salary account " + "and get ₹${dto.offerAmount}",
                        hexColor = "#252149",
                        header = "Make Jupiter your salary account and get more ₹${dto.offerAmount} ✨",
                        subscriptionTypeId = dto.subscriptionTypeId,
                        isMandate = dto.isMandate,
                        accountType = AccountType.SAVING_ACCOUNT
                    )

                    3 -> OfferModel(
                        text1 = "Invite a co-worker to",
                        text2 = "and get ₹${dto.offerAmount}",
                        hexColor = "#003F40",
                        header = "You & your friend get ₹${dto.offerAmount} when they open their salary account with Jupiter ✨",
                        subscriptionTypeId = dto.subscriptionTypeId,
                        isMandate = dto.isMandate,
                        accountType = AccountType.SALARY_ACCOUNT
                    )

                    else -> OfferModel(
                        text1 = "Open",
                        text2 = "savings account " + "and get ₹${dto.offerAmount}",
                        hexColor = "#FC7A69",
                        header = "Get ₹${dto.offerAmount} on opening your Jupiter savings account ✨",
                        subscriptionTypeId = dto.subscriptionTypeId,
                        isMandate = dto.isMandate,
                        accountType = AccountType.NO_ACCOUNT
                    )
                }
            }else{
                // This branch handles any subscriptionTypeId other than 1. Here the accountTypeId
                // 2 and default offers show no amount, so offerAmount is only used for
                // accountTypeId 3.
                when (dto.accountTypeId) {
                    2 -> OfferModel(
                        text1 = "Upgrade to",
                        text2 = "salary to get PRO benefits",
                        hexColor = "#121212",
                        header = "Make Jupiter your salary account to get ALL benefits ✨",
                        subscriptionTypeId = dto.subscriptionTypeId,
                        isMandate = dto.isMandate,
                        accountType = AccountType.SAVING_ACCOUNT
                    )

                    // Same as the accountTypeId 3 offer in the first branch, so the invite text
                    // does not depend on subscriptionTypeId.
                    3 -> OfferModel(
                        text1 = "Invite a co-worker to",
                        text2 = "and get ₹${dto.offerAmount}",
                        hexColor = "#003F40",
                        header = "You & your friend get ₹${dto.offerAmount} when they open their salary account with Jupiter ✨",
                        subscriptionTypeId = dto.subscriptionTypeId,
                        isMandate = dto.isMandate,
                        accountType = AccountType.SALARY_ACCOUNT
                    )
                    else -> OfferModel(
                        text1 = "Open",
                        text2 = "savings account & get benefits",
                        hexColor = "#252149",
                        header = "Open Jupiter savings account and enjoy your benefits ✨",
                        subscriptionTypeId = dto.subscriptionTypeId,
                        isMandate = dto.isMandate,
                        accountType = AccountType.NO_ACCOUNT
                    )
                }
            }
        }

    private suspend fun mapAssets(dtos: List<AssetDto>): List<AssetItem> =
        withContext(Dispatchers.Default) {
            // Only the description is unescaped; the name and amount are passed on as received.
            dtos.map {
                AssetItem(
                    name = it.name,
                    description = it.description.replace("\\n", "\n"),
                    amount = it.amount
                )
            }
        }

    fun loadAssets(pageNumber : Int, recordsPerPage: Int) {
        // LiveData.value must be set on the main thread, so the load methods must be called from
        // there; viewModelScope also resumes on the main thread, which keeps the later assignments
        // valid.
        _loading.value = true
        viewModelScope.launch {
            try {
                // If result is null, no state is posted and only the loading flag is reset, so
                // observers keep whatever value they had before.
                repository.getJupiterAssets(pageNumber, recordsPerPage).result?.let { assets ->
                    if (assets.isEmpty()) {
                        _assets.value = AssetsResult.NetworkError(
                            ApiError("", "No Assets Found", "-1", "")
                        )
                    } else {
                        // mapAssets runs on Dispatchers.Default and returns to the main thread
                        // before the value is assigned.
                        _assets.value = AssetsResult.Success(mapAssets(assets))
                    }
                }
            } catch (e: HttpException) {
                // This catch comes before the general one because HttpException is also an
                // Exception; swapping them would send HTTP errors down the generic path.
                _assets.value = AssetsResult.NetworkError(AppUtils.parseHttpError(e))
            } catch (e: Exception) {
                // When the exception has no message, toString() on the null produces the text
                // "null".
                _assets.value = AssetsResult.NetworkError(
                    ApiError("", e.message.toString(), "-1", "")
                )
            }
            // This is reached after success, after an empty result, and after either caught
            // exception, so the flag is cleared in each of those cases.
            _loading.value = false
        }
    }

    fun loadFaqs(pageNumber : Int, recordsPerPage: Int) {
        _loading.value = true
        viewModelScope.launch {
            try {
                // Uses the same flow as loadAssets: a null result posts nothing, an empty list
                // posts an error, and a non-empty list is mapped.
                repository.getJupiterFAQ(pageNumber,recordsPerPage).result?.let { faqs ->
                    if (faqs.isEmpty()) {
                        _faqs.value = FaqResult.NetworkError(
                            ApiError("", "No FAQ Found", "-1", "")
                        )
                    } else {
                        _faqs.value = FaqResult.Success(mapFaqs(faqs))
                    }
                }
            } catch (e: HttpException) {
                _faqs.value = FaqResult.NetworkError(AppUtils.parseHttpError(e))
            } catch (e: Exception) {
                _faqs.value = FaqResult.NetworkError(
                    ApiError("", e.message.toString(), "-1", "")
                )
            }
            _loading.value = false
        }
    }

    fun loadOffers(){
        _loading.value = true
        viewModelScope.launch {
            try {
                // Only the first offer is used; any further entries in the list are ignored.
                repository.getJupiterOffer().result?.let { offer ->
                    if (offer.isEmpty()) {
                        _offers.value = OffersState.NetworkError(
                            ApiError("", "No Offer Found", "-1", "")
                        )
                    } else {
                        // generateOfferStatement chooses the banner text on Dispatchers.Default
                        // before the state is posted on the main thread.
                        _offers.value = OffersState.Success(generateOfferStatement(offer[0]))
                    }
                }
            } catch (e: HttpException) {
                _offers.value = OffersState.NetworkError(AppUtils.parseHttpError(e))
            } catch (e: Exception) {
                _offers.value = OffersState.NetworkError(
                    ApiError("", e.message.toString(), "-1", "")
                )
            }
            _loading.value = false
        }
    }

    /**
     * orgId is passed to the repository unchanged, and the result is handled with the same rules
     * as the other loaders.
     */
    fun loadStats(orgId: Int) {
        _loading.value = true
        viewModelScope.launch {
            try {
                repository.getJupiterStats(orgId).result?.let { stats ->
                    if (stats.isEmpty()) {
                        _stats.value = StatsState.NetworkError(
                            ApiError("", "No Stats Found", "-1", "")
                        )
                    } else {
                        // Like the offers, only the first stats record is mapped.
                        _stats.value = StatsState.Success(mapStats(stats[0]))
                    }
                }
            } catch (e: HttpException) {
                _stats.value = StatsState.NetworkError(AppUtils.parseHttpError(e))
            } catch (e: Exception) {
                _stats.value = StatsState.NetworkError(
                    ApiError("", e.message.toString(), "-1", "")
                )
            }
            _loading.value = false
        }
    }

    /**
     * The getters return the same mutable holders, typed as read-only LiveData so observers cannot
     * post values themselves.
     */
    fun getStats(): LiveData<StatsState> = _stats
    fun getOffers(): LiveData<OffersState> = _offers
    fun getAssets(): LiveData<AssetsResult> = _assets
    fun getFaqs(): LiveData<FaqResult> = _faqs
    /**
     * Observers of this flag see true as soon as any loader starts and false when any loader's
     * coroutine finishes.
     */
    fun getLoading(): LiveData<Boolean> = _loading
}
