/*
 * Declares the shop source as a provider that loads one ShopEntity.
 */
package app.shop.data

import n.a.provider.SingleProvider
import app.shop.entity.ShopEntity

interface ShopRepository : SingleProvider<ShopEntity>
