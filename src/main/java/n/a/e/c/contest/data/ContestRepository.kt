/*
 * Contest data source that supplies a ContestEntity through the SingleProvider contract.
 */
package n.a.e.c.contest.data

import n.a.provider.SingleProvider
import n.a.e.c.contest.ContestEntity

interface ContestRepository: SingleProvider<ContestEntity>
