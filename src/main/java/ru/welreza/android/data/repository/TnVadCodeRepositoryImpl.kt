/*
 * Passes TN VAD code history and search requests straight to the API; the identity map calls only
 * re-type the results to the declared list types.
 */
package ru.welreza.android.data.repository

import io.reactivex.Single
import ru.welreza.android.data.provider.api.TnVadCodeApi
import ru.welreza.android.domain.repository.TnVadCodeRepository
import ru.welreza.entities.tnvadcode.TnVadCodeHistory
import ru.welreza.entities.tnvadcode.TnVadCodeSearch

class TnVadCodeRepositoryImpl constructor(
  private val api: TnVadCodeApi
): TnVadCodeRepository {

  override fun fetchVadCode(caseType: Int): Single<List<TnVadCodeHistory?>> = api.getTnVadCodeHistory(caseType).map { it }

  /**
   * Offset and limit are forwarded for paging with no bounds checks here.
   */
  override fun fetchVadCodeByTn(query: String, caseType: Int, offset: Int, limit: Int): Single<List<TnVadCodeSearch>> =
    api.findTnVadCodes(query, caseType, offset, limit).map { it }
}
