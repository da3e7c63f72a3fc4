// Stand-in for the pay SDK's receipt reply (internal.receipt.data): the receipt service is not
// rebuilt, so it carries nothing.
package ru.rustore.sdk.pay.internal.receipt.data

class ReceiptDto
