/*
 * Declares the dresses repository as a single-value provider of DressesEntity.
 */
package app.dresses.repository

import app.dresses.model.DressesEntity
import n.a.provider.SingleProvider

interface DressesRepository : SingleProvider<DressesEntity>
