/*
 * Declares the real wedding share source as a provider loading one RealWeddingShareEntity.
 */
package app.talterix.data

import n.a.provider.SingleProvider
import app.talterix.entity.RealWeddingShareEntity

interface RealWeddingShareRepository : SingleProvider<RealWeddingShareEntity>
