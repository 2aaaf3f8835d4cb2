/*
 * Domain contract for loading the registry entity as one value.
 */
package app.core.domain.homescreen.registry.repository

import n.a.provider.SingleProvider
import app.core.domain.homescreen.registry.RegistryEntity

interface RegistryRepository : SingleProvider<RegistryEntity>
