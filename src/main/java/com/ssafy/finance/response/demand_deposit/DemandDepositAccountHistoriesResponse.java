/*
 * Holds one page of history entries: a Long totalCount beside a list of
 * DemandDepositAccountHistoryResponse items. Nothing here ties the count to the list's size.
 */
package com.ssafy.finance.response.demand_deposit;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Getter
@NoArgsConstructor
@AllArgsConstructor
public class DemandDepositAccountHistoriesResponse {
    private Long totalCount;
    private List<DemandDepositAccountHistoryResponse> list;
}
