/*
 * Fieldless class that the comment after it names as the callback after a successful payment.
 */
package com.ralrorio.operatingsystem.data.model

class PaySuccessReceive()
/*
*   支付成功后的回调
* */
