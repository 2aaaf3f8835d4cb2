/*
 * Declares the review source as a provider that loads one ReviewEntity.
 */
package app.review.data

import n.a.provider.SingleProvider
import app.core.domain.homescreen.review.ReviewEntity

interface ReviewRepository : SingleProvider<ReviewEntity>
