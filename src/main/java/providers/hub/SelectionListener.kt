package providers.hub

/**
 * Callback contract that hands an implementer a ProvidersHubFragment via onSelected.
 */
interface SelectionListener {
    fun onSelected(hub: ProvidersHubFragment)
}
