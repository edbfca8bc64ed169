package modules.app.core.repository

import com.cyneza.school.bean.BannerDataItem
import com.cyneza.school.repository.Api
import com.cyneza.school.util.ParamsMap

/**
 * The banners of the home tab for a school.
 */
class BannerRepository {
    /**
     * params, token and schoolId go to Api.get unchanged.
     */
    suspend fun fetchBanners(params: ParamsMap, token: String, schoolId: Int) =
        Api.get<List<BannerDataItem>>("banner/list", params, token, schoolId)
}
