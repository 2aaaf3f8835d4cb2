/*
 * Registers CropControllerImpl as a Koin factory for CropController, built from the Application
 * cache dir and two size parameters.
 */
package crop.module

import android.app.Application
import crop.ui.CropController
import crop.ui.CropControllerImpl
import org.koin.dsl.bind
import org.koin.dsl.module

val cropModule = module {
    factory { (targetSize: Pair<Int, Int>?, maxSize: Pair<Int, Int>?) ->
        CropControllerImpl((get() as Application).cacheDir, targetSize, maxSize)
    } bind CropController::class
}
